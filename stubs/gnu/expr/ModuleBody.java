// Stand-in for Kawa's gnu.expr.ModuleBody: a compiled module, which its ModuleMethods call back into.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    throw refuse(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw refuse(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw refuse(method, 2);
  }

  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw refuse(method, 3);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw refuse(method, 4);
  }

  static IllegalArgumentException refuse(ModuleMethod method, int count) {
    return new IllegalArgumentException("call to " + method.name + " with " + count + " arguments");
  }

  // Puts the caller's consumer back, and rethrows what the module threw
  public static void runCleanup(CallContext context, Throwable failure, Consumer consumer) {
    context.consumer = consumer;
    if (failure != null) {
      // A checked failure is rethrown as it is here, where Kawa wraps it in a WrappedException.
      throw ModuleBody.<RuntimeException>rethrow(failure);
    }
  }

  private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
