/*
 * Accepts a resume's education given as a JSON primitive, such as a bare string or number, and
 * returns an empty ResumeEducation for it; any other element is mapped onto the fields.
 */
package com.selvitia;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class ResumeEducationDeserializer implements JsonDeserializer<ResumeEducation>
{
	@Override
	public ResumeEducation deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
	{
		if (json.isJsonPrimitive())
		{
			return new ResumeEducation();
		}
		// A plain Gson has no custom adapters registered, so the object is mapped onto the fields
		// by reflection.
		return new Gson().fromJson(json, typeOfT);
	}
}
