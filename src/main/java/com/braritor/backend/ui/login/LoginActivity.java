/*
 * Runs the login screen. The screen checks the email and password locally, shows a loading state
 * and asks LoginPresenter to log in. When that succeeds, it reads the OneSignal device user id,
 * turns push back on and has the presenter send the id to the server. Only after that save
 * succeeds does it open MainActivity. The calls form a fixed chain: signInButton, then loginUser,
 * onLoginUser, saveUserUuid and finally onSavedUuid.
 */
package com.braritor.backend.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.databinding.ActivityLoginBinding;
import com.braritor.backend.ui.MainActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

public class LoginActivity extends BaseActivity implements LoginPresenter.View {

    private ActivityLoginBinding binding;
    private LoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter keeps this activity as its View, so both network results come back through
        // onLoginUser and onSavedUuid.
        mPresenter = new LoginPresenter(this);
    }

    /**
     * The View parameter fits the click-handler signature and is not read.
     */
    public void signInButton(View view) {

        //validate all the fields before sending request to the api
        if (!validate()) {
            return;
        }
        //load dialog before sending request to api
        showLoading(true);
        // The loading state stays on through the whole chain and is only turned off in a failed
        // onLoginUser or in onSavedUuid.
        mPresenter.loginUser(binding.etEmail.getText().toString(), binding.etPassword.getText().toString());
    }

    /**
     * Both checks always run, so both fields can show an error at once, and setError(null) clears
     * an error left from an earlier attempt.
     */
    private boolean validate() {

        boolean valid = true;

        String email = binding.etEmail.getText().toString();
        String password = binding.etPassword.getText().toString();

        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etEmail.setError("Please enter a valid email!");
            valid = false;
        } else {
            binding.etEmail.setError(null);
        }

        // For example, "abc" (3 characters) is rejected and "abcd" passes.
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            binding.etPassword.setError("Password cannot be empty or less than 4 characters!");
            valid = false;
        } else {
            binding.etPassword.setError(null);
        }

        return valid;
    }

    /**
     * Contact us button has been pressed
     * @param view View of the button
     */
    public void contactUs(View view) {
        // ACTION_VIEW hands the URI to whichever installed app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/60100000000")));
    }

    @Override
    public void onLoginUser(String message, boolean isSuccess) {
        //show message to user
        showMessage(message);

        // On failure no second request follows, so loading ends here; on success it stays on while
        // the id is saved.
        if (!isSuccess) {
            showLoading(false);
            return;
        }

        //get userId from one signal
        OSDeviceState deviceState = OneSignal.getDeviceState();
        // userId stays null when OneSignal returns no device state, and that null is still passed
        // to saveUserUuid.
        String userId = null;

        if (deviceState != null) {
            userId = deviceState.getUserId();
        }
        // Calling disablePush(false) keeps push notifications enabled for this device.
        OneSignal.disablePush(false);

        //save the deviceId to the server
        mPresenter.saveUserUuid(userId);
    }

    @Override
    public void onSavedUuid(boolean isSuccess) {
        // Turned off in both outcomes because this callback ends the chain.
        showLoading(false);

        if (!isSuccess) {
            showMessage("Error while Getting OneSignal UUID");
            return;
        }

        //launch the dashboard and kill this activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish() removes the login screen, so Back from MainActivity does not return here.
        finish();
    }
}
