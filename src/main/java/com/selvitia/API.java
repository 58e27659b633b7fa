/*
 * Wraps every server action of the app in one typed method, each of which builds a JSON object of
 * form fields and hands it to call. call flattens that object into a URL-encoded form and POSTs it
 * to the base URL followed by the action name. It sends and updates the session cookie held in
 * AppSession, parses the answer as JSON, turns an error answer into SJBException and converts
 * anything else to the requested type with the shared Gson instance. Calls block on the network,
 * so they belong off the main thread, as the AsyncTask-based tasks do.
 */
package com.selvitia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * HTTP client of the job board server: each action POSTs form fields to api_url + action and reads
 * a JSON answer; {"error": "..."} or a failed connection throws SJBException.
 */
public class API {

	/**
	 * Base URL read from the api_url string resource; each action name is appended to it as is.
	 */
	private String url;

	/**
	 * The same Gson instance turns criteria and user objects into form fields and decodes answers,
	 * with custom deserializers for the two resume part types.
	 */
	private Gson gson = new GsonBuilder()
			.registerTypeAdapter(ResumeWorkExperience.class, new ResumeWorkExperienceDeserializer())
			.registerTypeAdapter(ResumeEducation.class, new ResumeEducationDeserializer())
			.create();

	public API(Context context) {
		url = context.getResources().getString(R.string.api_url);
	}

	public User login(String username, String password) throws SJBException {
		return call("login", User.class, fields("username", username, "password", password));
	}

	public User register(String username, String email, String password) throws SJBException {
		return call("register", User.class, fields("username", username, "email", email, "password", password));
	}

	/**
	 * The anonymous TypeToken subclass keeps the generic element type, so Gson builds a list of
	 * Resume objects rather than of untyped maps.
	 */
	public ArrayList<Resume> getUserResumes(String sid) throws SJBException {
		return call("getUserResumes", new TypeToken<ArrayList<Resume>>() {}.getType(), fields("sid", sid));
	}

	public ArrayList<String> getUserApplications(String sid) throws SJBException {
		return call("getUserApplications", new TypeToken<ArrayList<String>>() {}.getType(), fields("sid", sid));
	}

	public ArrayList<Job> getSavedJobs(String sid) throws SJBException {
		return call("getSavedJobs", new TypeToken<ArrayList<Job>>() {}.getType(), fields("sid", sid));
	}

	public ArrayList<JobAlert> getJobAlerts(String sid) throws SJBException {
		return call("getJobAlerts", new TypeToken<ArrayList<JobAlert>>() {}.getType(), fields("sid", sid));
	}

	public SJBLocation getLocations() throws SJBException {
		return call("getLocations", SJBLocation.class, fields());
	}

	/**
	 * Gson converts the answer's JSON object keys, which are always strings, into Integer keys; a
	 * key that is not a number fails the conversion.
	 */
	public Map<Integer, String> getListingFieldValues() throws SJBException {
		return call("getListingFieldValues", new TypeToken<Map<Integer, String>>() {}.getType(), fields());
	}

	public SearchJobsResult searchJobs(Integer page, SearchCriteria criteria) throws SJBException {
		// Gson leaves out null members by default, so only the criteria that are set become form
		// fields; a null page adds a JSON null, which call skips.
		JsonObject fields = gson.toJsonTree(criteria).getAsJsonObject();
		fields.addProperty("page", page);
		return call("searchJobs", SearchJobsResult.class, fields);
	}

	public SearchJobsResult searchJobsByAlert(Integer page, String alertSid) throws SJBException {
		// Unlike searchJobs, the page goes in as a string and is not optional here.
		return call("searchJobsByAlert", SearchJobsResult.class, fields("page", page.toString(), "alertSid", alertSid));
	}

	public Boolean applyJob(Job job, User user, String resumeId, String coverLetter) throws SJBException {
		return call("applyJob", Boolean.class, fields("jobId", job.id, "sid", user.sid, "resumeId", resumeId, "coverLetter", coverLetter));
	}

	public Boolean recommendJob(Job job, String fromName, String toName, String toEmail, String comment) throws SJBException {
		return call("recommendJob", Boolean.class, fields("jobId", job.id, "fromName", fromName, "toName", toName, "toEmail", toEmail, "comment", comment));
	}

	public Boolean saveJob(Job job, User user) throws SJBException {
		return call("saveJob", Boolean.class, fields("jobId", job.id, "sid", user.sid));
	}

	public Boolean deleteSavedJob(Job job, User user) throws SJBException {
		return call("deleteSavedJob", Boolean.class, fields("jobId", job.id, "sid", user.sid));
	}

	public Boolean saveJobAlert(String sid, String name, String frequency, SearchCriteria criteria) throws SJBException {
		// The alert's own fields are added after the criteria, and addProperty replaces a
		// same-named member, so sid, name and frequency always win over criteria members of the
		// same name.
		JsonObject fields = gson.toJsonTree(criteria).getAsJsonObject();
		fields.addProperty("sid", sid);
		fields.addProperty("name", name);
		fields.addProperty("frequency", frequency);
		return call("saveJobAlert", Boolean.class, fields);
	}

	public Boolean deleteSavedSearch(String alertSid) throws SJBException {
		return call("deleteSavedSearch", Boolean.class, fields("alertSid", alertSid));
	}

	public User updateProfile(User user) throws SJBException {
		// The whole user object is sent; only its primitive members reach the form, so nested
		// lists such as resumes are not sent.
		return call("updateProfile", User.class, gson.toJsonTree(user).getAsJsonObject());
	}

	/**
	 * Takes alternating names and values, e.g. fields("sid", "x", "page", "2") gives
	 * {"sid":"x","page":"2"}; a null value becomes a JSON null and is therefore left out of the
	 * form.
	 */
	private static JsonObject fields(String... namesAndValues) {
		JsonObject fields = new JsonObject();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.addProperty(namesAndValues[i], namesAndValues[i + 1]);
		}
		return fields;
	}

	/**
	 * Sends the primitive members of fields as a form, with the session cookie, and keeps the
	 * session cookie that the answer sets.
	 */
	private <T> T call(String action, Type answerType, JsonObject fields) throws SJBException {
		JsonElement answer;
		try {
			StringBuilder form = new StringBuilder();
			// Each primitive member becomes name=value joined by '&', with the value URL-encoded,
			// e.g. {"username":"a b","sid":"7"} gives username=a+b&sid=7; the names are not
			// encoded.
			for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
				if (field.getValue().isJsonPrimitive()) {
					form.append(form.length() > 0 ? "&" : "").append(field.getKey()).append('=')
							.append(URLEncoder.encode(field.getValue().getAsString(), "UTF-8"));
				}
			}

			HttpURLConnection connection = (HttpURLConnection) new URL(url + action).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// No cookie is sent until some earlier answer has set one, so the first call of a run
			// starts a new server session.
			if (AppSession.PHPSESSID != null) {
				connection.setRequestProperty("Cookie", "PHPSESSID=" + AppSession.PHPSESSID);
			}
			// The body is written and the stream closed before any header is read; reading a
			// header is what makes the connection send the request and wait for the answer.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}

			String cookie = connection.getHeaderField("Set-Cookie");
			// Keeps only the value before the first ';', e.g. "PHPSESSID=abc; path=/" stores
			// "abc"; a Set-Cookie for any other name leaves the stored session as it was.
			if (cookie != null && cookie.startsWith("PHPSESSID=")) {
				AppSession.PHPSESSID = cookie.substring("PHPSESSID=".length()).split(";")[0];
			}
			// getInputStream throws IOException when the server answers with an HTTP error status,
			// so such answers reach the caller as SJBException with the exception's text rather
			// than the server's body.
			try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
				answer = JsonParser.parseReader(in);
			}
		} catch (IOException | JsonParseException ex) {
			// toString includes the exception class name, so the message reads like
			// "java.net.ConnectException: ..." rather than only the cause text.
			throw new SJBException(ex.toString());
		}

		// Only an object answer with an error member counts as a failure; arrays, booleans and
		// objects without that member go on to conversion.
		if (answer.isJsonObject() && answer.getAsJsonObject().has("error")) {
			throw new SJBException(answer.getAsJsonObject().get("error").getAsString());
		}
		// A JSON null answer converts to null, so callers expecting Boolean can receive null as
		// well as true or false.
		return gson.fromJson(answer, answerType);
	}

}
