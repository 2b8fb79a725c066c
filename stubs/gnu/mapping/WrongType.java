// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(Object procedureName, int argNo, Object argValue) {
    super("argument " + argNo + " to " + procedureName + " has the wrong type: " + argValue);
  }
}
