// Stand-in for the dhaval2404 image picker: starts the system's image chooser for a result.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra("error");
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {

        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * crop, compress and maxResultSize do nothing in this stub, unlike the library, which
         * applies them to the picked image.
         */
        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        /**
         * This stub opens the system chooser directly, whereas the library starts its own picker
         * activity.
         */
        public void start() {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
        }
    }
}
