/*
 * Builds a feedback email from a message field and the sender's reply address. Both fields have a
 * text watcher that calls updateSendButton on every edit, so Send is only enabled while both hold
 * text. Send hands the email to a mail app and closes this screen.
 */
package com.selvabex.freevpn.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvabex.freevpn.usa.R;

public class MessageActivity extends AppCompatActivity {

    public TextView sendButton;
    public EditText messageInput, emailInput;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        //findviewbyID
        sendButton = findViewById(R.id.send);
        messageInput = findViewById(R.id.message);
        emailInput = findViewById(R.id.email);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mailto URI with ACTION_SENDTO limits the chooser to email apps. The subject is
                // the app name and the body is "From: " plus the typed address, a blank line, then
                // the message.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "From: " + emailInput.getText() + "\n\n" + messageInput.getText());
                startActivity(intent);
                // Finishing right after handing off means returning from the mail app skips this
                // form.
                finish();
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(MessageActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(MessageActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables Send only when both fields are non-empty. TextUtils.isEmpty checks length only, so a
     * field holding just spaces still counts as filled.
     */
    public static void updateSendButton(MessageActivity activity) {
        if (TextUtils.isEmpty(activity.messageInput.getText())) {
            activity.sendButton.setEnabled(false);
        } else {
            if (!TextUtils.isEmpty(activity.emailInput.getText())) {
                activity.sendButton.setEnabled(true);
            } else {
                activity.sendButton.setEnabled(false);
            }
        }
    }
}
