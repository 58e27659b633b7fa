/*
 * Shows the user's resumes in a one-line list, with each row showing the Resume's toString text.
 */
package com.selvitia;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Lists the resumes by title.
 */
class MyResumesAdapter extends ArrayAdapter<Resume> {

	MyResumesAdapter(Context context, ArrayList<Resume> resumes) {
		super(context, android.R.layout.simple_list_item_1, resumes);
	}

}
