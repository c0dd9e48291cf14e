/*
 * Event pairing an opportunity id, passed to NamedEvent, with an enabled flag.
 */
package ads

class OpportunityFlagEvent(opportunityId: String, val enabled: Boolean) : NamedEvent(opportunityId) {

}
