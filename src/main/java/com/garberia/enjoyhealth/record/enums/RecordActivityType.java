/*
 * Names the record-module screens; the glucose tab code keeps the current one in
 * RecordMainActivity.entryPage.
 */
package com.garberia.enjoyhealth.record.enums;

/**
 * 记录模块的Activity类型
 */
public enum RecordActivityType {
	FirstMainActivity,
	FamilyMainActivity,
	TimeMainActivity,
	AskMainActivity,
	UserGuideMainActivity,
	AboutMainActivity,
	RecordChatActivity,
	RecordPieActivity,
	RecordListActivity
}
