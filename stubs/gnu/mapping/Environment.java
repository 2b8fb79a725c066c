// Stand-in for Kawa's gnu.mapping.Environment: values bound to symbols.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class Environment {
  private final Map<Symbol, Object> values = new HashMap<>();

  public static Environment make(String name) {
    return new Environment();
  }

  public void put(Symbol name, Object value) {
    values.put(name, value);
  }

  public boolean isBound(Symbol name) {
    return values.containsKey(name);
  }

  /**
   * An unbound name gives null here. Kawa throws UnboundLocationException.
   */
  public Object get(Symbol name) {
    return values.get(name);
  }
}
