/*
 * Offers camera or gallery through two closures: camera() first creates an empty MediaStore image
 * and asks the camera to write into it, gallery() asks for any picked image. onActivityResult
 * returns the chosen image's URI string as photo with RESULT_OK, which Activity_Setting stores on
 * the user.
 */
package com.healthcare.main;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * 头像设置：拍照或从相册选取，选到的图片以 photo 交回调用者
 */
public class HeadIconSet extends Activity {
	private static final int CAMERA = 1;
	private static final int GALLERY = 2;
	private Uri shot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headiconset);
		// The camera's target URI comes back from saved state, since this activity may be rebuilt
		// while the camera runs.
		shot = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("shot");
		findViewById(R.id.camera).setOnClickListener(new HeadIconSetClosure(this));
		findViewById(R.id.local).setOnClickListener(new HeadIconSetClosure2(this));
	}

	void camera() {
		shot = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, shot);
		startActivityForResult(intent, CAMERA);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("shot", shot);
	}

	void gallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns no result and keeps this screen open.
		if (resultCode != RESULT_OK) {
			return;
		}
		String photo = (requestCode == CAMERA ? shot : data.getData()).toString();
		setResult(RESULT_OK, new Intent().putExtra("photo", photo));
		finish();
	}
}
