package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * This class represents event details in name-value pair format.
 */
@UiCodeGen
@TSCodeGen( exclude = true )
public class EventDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	private NameValuePair[] eventDetails;
	
	private TypedNameValuePair[] eventProperties;
	
	private UserComment[] userComments;

	private long eventId;

	public EventDetails() {
	}

	
	protected EventDetails(NameValuePair[] eventNameValuePairs ) {
		if( eventNameValuePairs == null ) {
			throw new NullPointerException( "name-value pair event details is null" );
		}
		this.eventDetails = eventNameValuePairs;
	}

	public String[] getValues( String key ) {
		ArrayList< String > vals = new ArrayList< String >();
		for( NameValuePair pair: getEventDetails() ) {
			if( pair.getName().indexOf( key ) >= 0 ) {
				vals.add( pair.getValue() );
			}
		}
		return CollectionHelper.collectionToArray( vals, new String[vals.size()] );
	}

	/**
	 * @return the event details as a name to value map, empty when there are none; subclasses
	 * that keep their details elsewhere override it.
	 */
	public Map< String, String > toMap() {
		return NameValuePair.convertNameValuePairsToMap( getEventDetails() );
	}

	/**
	 * @return the eventDetails
	 */
	public NameValuePair[] getEventDetails() {
		return eventDetails;
	}

	/**
	 * @param eventDetails the eventDetails to set
	 */
	public void setEventDetails( NameValuePair[] eventDetails ) {
		this.eventDetails = eventDetails;
	}

	/**
	 * @return the userComments
	 */
	public UserComment[] getUserComments() {
		return userComments;
	}

	/**
	 * @param userComments the userComments to set
	 */
	public void setUserComments( UserComment[] userComments ) {
		this.userComments = userComments;
	}

	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId( long eventId ) {
		this.eventId = eventId;
	}

	/**
	 * return 0L if event id is not set.
	 * @return the eventId
	 */
	public long getEventId() {
		return this.eventId;
	}

	/**
	 * get event properties specified as type-name-value triples.
	 * @return the eventProperties
	 */
	public TypedNameValuePair[] getEventProperties() {
		return eventProperties;
	}

	/**
	 * @param eventProperties the eventProperties to set
	 */
	public void setEventProperties( TypedNameValuePair[] eventProperties ) {
		this.eventProperties = eventProperties;
	}

}
