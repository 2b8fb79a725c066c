// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: object:name, here a public method without arguments.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.Method;

public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // Only public methods without parameters resolve here. Kawa also finds fields.
      Method method = args[0].getClass().getMethod(args[1].toString());
      return new Procedure() {
        @Override
        public Object applyN(Object[] none) throws Throwable {
          return method.invoke(args[0]);
        }
      };
    }
  };
}
