// Stand-in for Kawa's gnu.mapping.SimpleSymbol: a symbol that is one object for each name.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final Map<String, SimpleSymbol> symbols = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  // The symbol of this name that was made first
  public Object readResolve() {
    return symbols.computeIfAbsent(toString(), name -> this);
  }
}
