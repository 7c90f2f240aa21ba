/*
 * A Realm-stored record of a question submitted by a user, with a readable submit date and a
 * seconds-based timestamp id. Realm uses the empty constructor to create instances, and the fields
 * are public, so other code may also set them directly.
 */
package com.cyvotra.company.truthordareadultstwaltex.data;

import io.realm.RealmObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * User Submitted Questions Database Object for Realm
 */
@SuppressWarnings("all")
public class SubmittedQuestion extends RealmObject {

	public String question;
	public String dateSubmitted;
	public String timeStampId;

	public SubmittedQuestion() {

	}

	/**
	 * Sets only the question and the date; timeStampId stays null unless setValues runs.
	 */
	public SubmittedQuestion( String question ) {
		this.question = question;
		this.dateSubmitted = getCurrentDate( );
	}

	private String getCurrentDate() {

		// The pattern gives weekday, month, day and year text in the default locale and time zone,
		// with no time of day.
		SimpleDateFormat month_date = new SimpleDateFormat( "EEE, MMM d yyyy" );
		Calendar cal = Calendar.getInstance();
		return month_date.format( cal.getTime() );
	}

	private String getCurrentTimeStampId() {
		// Whole seconds since the epoch, so two questions saved within the same second get the
		// same id.
		return String.valueOf( System.currentTimeMillis( ) / 1000 );
	}

	public void setValues( String question ) {
		this.question = question;
		this.dateSubmitted = getCurrentDate( );
		this.timeStampId = getCurrentTimeStampId();
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion( String question ) {
		this.question = question;
	}

	public String getDateSubmitted() {
		return dateSubmitted;
	}

	public void setDateSubmitted( String dateSubmitted ) {
		this.dateSubmitted = dateSubmitted;
	}

	public String getTimeStampId() {
		return timeStampId;
	}


}
