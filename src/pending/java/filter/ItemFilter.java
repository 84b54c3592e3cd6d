/*
 * Predicate that decides whether a candidate matches a given request and slot.
 */
package filter;

import request.Request;
import slot.Slot;
import candidate.Candidate;

public interface ItemFilter {

    boolean matches(Request request, Slot slot, Candidate candidate);

}
