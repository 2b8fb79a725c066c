// Stand-in for Kawa's gnu.lists.LList: a linked list, Empty or a Pair.
package gnu.lists;

public class LList {
  public static final LList Empty = new LList();

  public static LList list1(Object value1) {
    return new Pair(value1, Empty);
  }

  public static LList list2(Object value1, Object value2) {
    return new Pair(value1, list1(value2));
  }

  public static LList list4(Object value1, Object value2, Object value3, Object value4) {
    return new Pair(value1, new Pair(value2, list2(value3, value4)));
  }

  public static LList makeList(Object[] values, int start) {
    LList list = Empty;
    for (int i = values.length - 1; i >= start; i--) {
      list = new Pair(values[i], list);
    }
    return list;
  }

  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    while (list instanceof Pair) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }
}
