/*
 * Declares the local EJB contract for creating, querying, marking, commenting on and deleting
 * events. Queries take either an EventQueryScope or explicit long event ids, and the id-based
 * calls also take a TimeRangeSpecifier that bounds where the events are looked up. The two
 * creation methods return a long, the same type the id-based methods take.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.EventCounts;
import com.fenvetra.ee.controller.api.dto.EventDetails;
import com.fenvetra.ee.controller.api.dto.EventOwner;
import com.fenvetra.ee.controller.api.dto.EventQueryScope;
import com.fenvetra.ee.controller.api.dto.EventSimulationDataItem;
import com.fenvetra.ee.controller.api.dto.EventSummary;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.User;
import com.fenvetra.ee.controller.api.dto.UserComment;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
public interface IEventManager {
    /**
     * createCustomEvent and createEvent at the end take identical arguments and both return a
     * long, so their signatures alone do not tell them apart.
     */
    public long createCustomEvent(
            EventOwner eventOwner,
            EventSummary eventSummary, EventDetails eventDetails) throws ServerException;

    public EventSimulationDataItem[] simulateEvent(long applicationId, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public EventCounts getEventCounts(long applicationId, EntityDefinition entityDefinition, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public EventSummary[] getEventSummaries(EventQueryScope queryScope) throws ServerException;

    /**
     * Returns only boxed Long ids rather than the full summaries getEventSummaries returns for the
     * same scope, and NoAuth in its name marks it apart from that method.
     */
    public Long[] getEventSummaryIdsNoAuth(EventQueryScope queryScope) throws ServerException;

    public EventSummary[] getEventSummariesWithProperties(EventQueryScope queryScope) throws ServerException;

    public EventDetails getEventDetails(long eventId, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    /**
     * Batch form of getEventDetails, which takes a long[] of ids in one call instead of one call
     * per id.
     */
    public EventDetails[] getEventDetailsInBatch(long[] eventIds, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public EventSummary getEventSummaryById(long eventId, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public EventSummary[] getEventSummariesById(long[] eventIds, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public Long[] getUnreadSystemNotifications(long[] appIds, TimeRangeSpecifier rangeSpecifier, User user) throws ServerException;

    public int[] getEventCount(EventQueryScope queryScope) throws ServerException;

    /**
     * Returns an int, while the two mark methods below return nothing.
     */
    public int deleteEvents(long[] eventIds, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public void markEventsAsRead(long[] eventIds, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    public void markEventsAsResolved(long[] eventIds, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    /**
     * The single-event form returns a UserComment, while addEventComments applies one comment to
     * several events and returns nothing.
     */
    public UserComment addEventComment(long eventId, UserComment userComment) throws ServerException;

    public void addEventComments(long[] eventIds, UserComment userComment) throws ServerException;

    long createEvent(EventOwner eventOwner,
                     EventSummary eventSummary, EventDetails eventDetails) throws ServerException;
}
