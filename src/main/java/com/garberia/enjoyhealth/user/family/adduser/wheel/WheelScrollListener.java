package com.garberia.enjoyhealth.user.family.adduser.wheel;

/**
 * 同 OnWheelScrollListener
 */
public interface WheelScrollListener extends OnWheelScrollListener {
}
