/*
 * Dismissal event for an opportunity, passing its id to NamedEvent.
 */
package ads

class OpportunityDismissEvent(opportunityId: String, reason: String) : NamedEvent(opportunityId)
