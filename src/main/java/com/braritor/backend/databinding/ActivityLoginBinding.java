/*
 * Binds R.layout.activity_login, exposing its LinearLayout root and the two EditText children held
 * in etEmail and etPassword. bind resolves both by id and creates the object only when both exist.
 * The inflate overloads are conveniences that build the tree first.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the check below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the id just searched. A failure names etEmail when that
    // lookup fails, and names etPassword when only the second one does.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, etEmail, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name for the id, which the message appends.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
