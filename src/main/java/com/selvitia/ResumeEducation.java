/*
 * Education entries stored as parallel maps keyed by entry number; InstitutionName defaults to an
 * empty map and sets the entry count.
 */
package com.selvitia;

import java.util.Collections;
import java.util.Map;

public class ResumeEducation
{
	public Map<Integer, String> InstitutionName = Collections.emptyMap();
	public Map<Integer, String> EntranceDate;
	public Map<Integer, String> GraduationDate;
	public Map<Integer, Integer> DegreeLevel;
	public Map<Integer, String> Major;
}
