/*
 * Holds process-wide static state shared by the activities and background tasks: the loaded job
 * list and page, the search criteria, the selected job, the signed-in user and lookup data. getApi
 * builds a new API object on every call.
 */
package com.selvitia;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public class AppSession {
    static ArrayList<Job> jobs = new ArrayList<Job>();
    static SearchCriteria currentSearchCriteria = new SearchCriteria();
    static Integer currentPage = 1;
    static Job currentJob = null;
    static Integer currentJobsNumber = 0;
    static Resume currentResume = null;
    static User currentUser = null;

    static Map<Integer, String> listingFieldValues;

    static String PHPSESSID;

    static SJBLocation locations = new SJBLocation();

    static String currentAlertSid;

    public static API getApi(Context context) {
        return new API(context);
    }
}
