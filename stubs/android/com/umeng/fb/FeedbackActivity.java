// Stand-in for the Umeng feedback page: a message sent here is appended to feedback.txt in the
// app's files dir.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FeedbackActivity extends Activity implements View.OnClickListener {
	static final String FILE = "feedback.txt";
	EditText mEditMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mEditMessage = new EditText(this);
		mEditMessage.setHint("请输入您的意见");
		layout.addView(mEditMessage);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(this);
		layout.addView(send);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		String message = mEditMessage.getText().toString().trim();
		if (message.length() == 0) {
			return;
		}
		// This stub appends the message to a local file, whereas Umeng's feedback page sends it to
		// Umeng's feedback service.
		try (OutputStream out = openFileOutput(FILE, MODE_APPEND)) {
			out.write((message + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
			return;
		}
		mEditMessage.setText("");
		Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
	}
}
