/*
 * Defines a final request type that passes its context and string unchanged to BaseRequest.
 */
package app.binding;

import context.RequestContext;
import request.BaseRequest;

public final class PrimaryRequest
  extends BaseRequest
{
  public PrimaryRequest(RequestContext requestContext, String str)
  {
    super(requestContext, str);
  }
}
