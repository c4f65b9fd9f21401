/*
 * A small stand-in of Meiqia's customer chat screen for this app. It sends nothing off this
 * machine: it shows the client given by MQIntentBuilder and keeps the messages typed, per client
 * (its "tel", else its "name"), for as long as the app runs.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MQConversationActivity extends Activity {
    public static final String CLIENT_INFO = "clientInfo";

    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<>();

    private List<String> messages;
    private TextView messageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stubs_mq_conversation);
        HashMap<String, String> client = (HashMap<String, String>) getIntent().getSerializableExtra(CLIENT_INFO);
        if (client == null) {
            client = new HashMap<>();
        }
        String clientId = !TextUtils.isEmpty(client.get("tel")) ? client.get("tel") : String.valueOf(client.get("name"));
        synchronized (CONVERSATIONS) {
            messages = CONVERSATIONS.get(clientId);
            if (messages == null) {
                messages = new ArrayList<>();
                CONVERSATIONS.put(clientId, messages);
            }
        }
        ((TextView) findViewById(R.id.stubs_mq_title)).setText("在线客服 - " + client.get("name") + " " + clientId);
        messageView = (TextView) findViewById(R.id.stubs_mq_messages);
        showMessages();
        final EditText input = (EditText) findViewById(R.id.stubs_mq_input);
        findViewById(R.id.stubs_mq_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    messages.add(text);
                    input.setText("");
                    showMessages();
                }
            }
        });
    }

    private void showMessages() {
        messageView.setText(TextUtils.join("\n", messages));
    }
}
