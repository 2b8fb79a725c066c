/*
 * Routes each call made through a ModuleMethod to a method of Result. The method is chosen by the
 * selector number and by how many arguments the call passes, which picks among apply0, apply1,
 * apply2 and apply4. Cases that act on an instance go through $main, while the init and
 * theNullValue cases call static members of Result. Arguments whose target takes a Symbol,
 * Component, String or Object[] are checked by cast first. Selectors that a switch does not list
 * fall through to the ModuleBody implementation for that arity.
 */
package valvadex.ai_travelobox.TiketBagus;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

public class Result$frame extends ModuleBody {
  /**
   * The screen instance that the instance cases act on; it has to be set before any of those
   * selectors is applied.
   */
  Result $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 15:
        return Result.theNullValue();
      case 16:
        $main.$define();
        return null;
      case 17:
        return Result.initAppName();
      case 18:
        return $main.Result$Initialize();
      case 19:
        return $main.Result$BackPressed();
      case 20:
        return Result.initVerticalScrollArrangement1InRepl();
      case 21:
        return Result.initVerticalScrollArrangement1();
      case 22:
        return Result.initHorizontalArrangement1InRepl();
      case 23:
        return Result.initHorizontalArrangement1();
      case 24:
        return Result.initLabel1InRepl();
      case 25:
        return Result.initLabel1();
      case 26:
        return Result.initButton1InRepl();
      case 27:
        return Result.initButton1();
      case 28:
        return $main.Button1$Click();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 1:
        $main.androidLogForm(arg1);
        return null;
      case 3:
        return $main.lookupInFormEnvironment(cast(method, 1, arg1, Symbol.class));
      case 5:
        return $main.isBoundInFormEnvironment(cast(method, 1, arg1, Symbol.class));
      case 10:
        $main.addToFormDoAfterCreation(arg1);
        return null;
      case 11:
        $main.sendError(arg1);
        return null;
      case 12:
        $main.processException(arg1);
        return null;
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 2:
        $main.addToFormEnvironment(cast(method, 1, arg1, Symbol.class), arg2);
        return null;
      // Selector 3 is also handled in apply1. Called with one argument it runs the single-argument
      // lookupInFormEnvironment; with two it passes arg2 as well.
      case 3:
        return $main.lookupInFormEnvironment(cast(method, 1, arg1, Symbol.class), arg2);
      case 6:
        $main.addToGlobalVarEnvironment(cast(method, 1, arg1, Symbol.class), arg2);
        return null;
      case 7:
        $main.addToEvents(arg1, arg2);
        return null;
      case 9:
        $main.addToGlobalVars(arg1, arg2);
        return null;
      case 14:
        return $main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 8:
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return null;
      case 13:
        // Each cast carries its argument position, so a Symbol passed as the event name fails as
        // WrongType for argument 2 before dispatchEvent runs.
        return $main.dispatchEvent(cast(method, 1, arg1, Component.class), cast(method, 2, arg2, String.class),
            cast(method, 3, arg3, String.class), cast(method, 4, arg4, Object[].class));
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  // The argument as the type that the method takes, or WrongType
  private static <T> T cast(ModuleMethod method, int argNo, Object arg, Class<T> type) {
    // A null argument passes this check and type.cast returns it as null, so null reaches the
    // target method unchanged.
    if (arg != null && !type.isInstance(arg)) {
      throw new WrongType(method.name, argNo, arg);
    }
    return type.cast(arg);
  }
}
