/*
 * Small working replacement of the JitPack-only ImagePicker library (no registry serves it), with
 * just the members this app calls: ImagePicker.with(activity).cameraOnly() or .galleryOnly(),
 * .crop(), .start(requestCode). The result comes back to the activity's onActivityResult.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;

        private boolean cameraOnly;

        private boolean crop;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            cameraOnly = true;
            return this;
        }

        public Builder galleryOnly() {
            cameraOnly = false;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public void start(int requestCode) {
            Intent intent;
            if (cameraOnly) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            // The picking app's own crop step, for the apps that offer one.
            if (crop) {
                intent.putExtra("crop", "true");
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
