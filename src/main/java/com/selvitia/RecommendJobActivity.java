/*
 * Form for recommending the current job to a friend. send checks four fields in order, shows a
 * toast for the first empty one, and starts RecommendJobTask only when all are filled. The task
 * takes the job from AppSession.currentJob and closes this activity on success.
 */
package com.selvitia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class RecommendJobActivity extends MenuWrapperActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_job);
        setupUI(findViewById(R.id.parent));
        showBackButton();
    }
    
    /**
     * Checks stop at the first empty field, so if both names are empty only the sender-name
     * message appears. The arguments go in the order fromName, toName, toEmail, comment, which is
     * the order RecommendJobTask reads as data[0] to data[3].
     */
    public void send(View view)
    {
    	EditText txtFromName = (EditText) findViewById(R.id.fromName);
    	EditText txtToName = (EditText) findViewById(R.id.toName);
    	EditText txtToEmail = (EditText) findViewById(R.id.toEmail);
    	EditText txtComment = (EditText) findViewById(R.id.comment);
    	
		String fromName = txtFromName.getText().toString();
		String toName = txtToName.getText().toString();
    	String toEmail = txtToEmail.getText().toString();
    	String comment = txtComment.getText().toString();
    	
    	if (fromName.length() == 0) {
    		Toast.makeText(this, R.string.field_error_empty_value_name, Toast.LENGTH_SHORT).show();
    	} else if (toName.length() == 0) {
    		Toast.makeText(this, R.string.field_error_empty_value_friends_name, Toast.LENGTH_SHORT).show();
    	} else if (toEmail.length() == 0) {
    		Toast.makeText(this, R.string.field_error_empty_value_friends_email, Toast.LENGTH_SHORT).show();
    	} else if (comment.length() == 0) {
    		Toast.makeText(this, R.string.field_error_empty_value_comment, Toast.LENGTH_SHORT).show();
    	} else {
    		new RecommendJobTask(this).execute(fromName, toName, toEmail, comment);
    	}
    }
}
