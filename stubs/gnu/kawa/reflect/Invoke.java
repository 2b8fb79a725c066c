// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make, here through a class's one-argument constructor.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;

public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // Picks any one-argument constructor. Kawa matches argument types and counts.
      for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
        if (constructor.getParameterCount() == 1) {
          return constructor.newInstance(args[1]);
        }
      }
      throw new NoSuchMethodException(args[0] + " has no one-argument constructor");
    }
  };
}
