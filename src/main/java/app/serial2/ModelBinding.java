/*
 * Defines a final binding that passes its owner and serial module unchanged to BaseModelBinding.
 */
package app.serial2;

import modules.SerialModule;

public final class ModelBinding
  extends BaseModelBinding
{
  public ModelBinding(SerialOwner serialOwner, SerialModule serialModule)
  {
    super(serialOwner, serialModule);
  }
}
