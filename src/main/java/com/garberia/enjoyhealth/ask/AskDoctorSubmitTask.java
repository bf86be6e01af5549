/*
 * Runnable that uploads each selected image through the UploadPhoto web service and then submits
 * the question text, with the returned attachment names, through SubmitQuestionToDoctor. The
 * activity's nameList and noAttachments fields carry state from the upload loop to the submit
 * step. Each outcome goes to the activity's messageHandler as a code: 4002 on success, 5000 with
 * the server's msg, 5003 on no response or any exception, 4006 when the flag check fails, and 19
 * when the stored family id is -1.
 */
package com.garberia.enjoyhealth.ask;

import android.util.Base64;

import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.image.ImageHelper;
import com.garberia.util.net.StreamUtil;
import com.garberia.util.net.WebServiceCaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class AskDoctorSubmitTask implements Runnable {

	final AskDoctorActivity activity;

	AskDoctorSubmitTask(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			int selectCount = 0;
			// A stored family id of -1 skips both web calls and reports code 19.
			if (AppSettings.getFamilyId(activity.context) != -1) {
				// nameList is replaced on every run, so names from an earlier attempt never reach
				// the attachments string.
				activity.nameList = new ArrayList();
				do {
					if (selectCount >= activity.selectedFiles.size())
						break;
					String path = ((File) activity.selectedFiles.get(selectCount)).getPath();
					FileInputStream fis = new FileInputStream(new File(path));
					try {
					byte imageByte[] = null;
					// size is a threshold in hundreds of bytes. A step passes when
					// available()/100, which is the file length for a freshly opened
					// FileInputStream, exceeds it.
					int size = 30000;
					int radio;
					// Compress harder the larger the file is
					for (radio = 11; radio > 0; radio--) {
						// For r of 10 down to 2, the threshold is 300*(r-1)^2, and it is 30000 at
						// r 11. For example, a 500,000-byte file gives 5000, which fails 30000,
						// 24300, 19200, 14700, 10800 and 7500, then passes 4800 at radio 5. A file
						// at or below about 30,000 bytes never passes and is read uncompressed at
						// radio 2.
						if (fis.available() / 100 > size) {
							InputStream in = ImageHelper.compressImageStream(fis,
									radio);
							imageByte = StreamUtil.readStream(in);
							break;
						}
						// The loop always assigns imageByte by radio 2 at the latest, so
						// Base64.encode never receives null.
						if (radio == 2) {
							imageByte = StreamUtil.readStream(fis);
							break;
						}
						size = 300 * (radio - 2) * (radio - 2);
					}

					// Flag 0 is Base64.DEFAULT. The encoded bytes are sent as the photoStream
					// string.
					imageByte = Base64.encode(imageByte, 0);
					HashMap requestMap = new HashMap();
					requestMap.put("memberId", activity.config.getMemberId());
					requestMap.put("clientKey", activity.config.getClientKey());
					requestMap.put("photoStream", new String(imageByte));
					String requestTmpResult = WebServiceCaller.callWebService("UploadPhoto", requestMap);
					// A null response or a ret other than 0 leaves the loop before
					// markNoAttachments runs. The remaining files are not uploaded, and the flag
					// check below decides the outcome.
					if (requestTmpResult == null)
						break;
					JSONObject jd = new JSONObject(requestTmpResult);
					if (jd.getInt("ret") != 0)
						break;
					JSONObject jData = jd.getJSONObject("data");
					String attachmentName = jData.getString("name");
					activity.nameList.add(attachmentName);
					// markNoAttachments runs only after the last image uploads successfully.
					if (activity.selectedFiles.size() == selectCount + 1)
						AskDoctorActivity.markNoAttachments(activity);
					} finally {
						// The finally block closes each file stream, including when a break leaves
						// the loop early.
						fis.close();
					}
					selectCount++;
				} while (true);
				// noAttachments alone decides between submitting the question and reporting 4006.
				if (activity.noAttachments) {
					// The submit request repeats memberId and clientKey from the upload requests
					// and adds the family id read from AppSettings.
					HashMap requestMap = new HashMap();
					requestMap.put("memberId", activity.config.getMemberId());
					requestMap.put("clientKey", activity.config.getClientKey());
					requestMap.put("familyId", AppSettings.getFamilyId(activity.context));
					String title = activity.contentInput.getText().toString();
					requestMap.put("title", title);
					requestMap.put("description", "");
					StringBuilder attachments = new StringBuilder();
					// The names are joined with commas and no trailing comma. For example,
					// ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", and an empty list gives "".
					for (int i = 0; i < activity.nameList.size(); i++) {
						if (i == activity.nameList.size() - 1) {
							attachments.append((String) activity.nameList.get(i));
						} else {
							attachments.append((String) activity.nameList.get(i));
							attachments.append(",");
						}
					}
					requestMap.put("attachments", attachments.toString());
					String requestTmpResult = WebServiceCaller.callWebService("SubmitQuestionToDoctor", requestMap);
					JSONObject jd;
					if (requestTmpResult != null) {
						jd = new JSONObject(requestTmpResult);
						if (jd.getInt("ret") == 0) {
							MessageSender.send(4002, activity.messageHandler, null);
						} else {
							// errorMessage is stored on the activity before code 5000 is sent,
							// because the handler reads it from there.
							activity.errorMessage = jd.getString("msg");
							MessageSender.send(5000, activity.messageHandler, activity.errorMessage);
						}
					} else {
						MessageSender.send(5003, activity.messageHandler, null);
					}
				} else {
					MessageSender.send(4006, activity.messageHandler, null);
				}
			} else {
				MessageSender.send(19, activity.messageHandler, null);
			}
		} catch (Exception e) {
			// Any exception, such as a missing file, an I/O error or a JSON field that is absent,
			// is reported the same way as a null response.
			MessageSender.send(5003, activity.messageHandler, null);
		}
	}
}
