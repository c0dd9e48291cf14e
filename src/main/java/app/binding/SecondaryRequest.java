/*
 * Defines a final request type that passes its context and string unchanged to BaseRequest.
 */
package app.binding;

import context.RequestContext;
import request.BaseRequest;

public final class SecondaryRequest
  extends BaseRequest
{
  public SecondaryRequest(RequestContext requestContext, String str)
  {
    super(requestContext, str);
  }
}
