// Stand-in for App Inventor's YAIL runtime module: the current form, its components' properties and methods.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class runtime implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Form $Stthis$Mnform$St;

  public static final Procedure close$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      $Stthis$Mnform$St.close();
      return null;
    }
  };

  public static final Procedure get$Mnstart$Mnvalue = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      return $Stthis$Mnform$St.startValue;
    }
  };

  @Override
  public void run() {}

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.activeForm;
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    Component target = (Component) $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) component);
    target.properties.put(property.toString(), coerce(value, type));
    return null;
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types)
      throws Throwable {
    Object target = $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) component);
    Object[] values = coerceAll(args, types);
    for (Method candidate : target.getClass().getMethods()) {
      if (candidate.getName().equals(method.toString()) && candidate.getParameterCount() == values.length) {
        try {
          return candidate.invoke(target, values);
        } catch (InvocationTargetException exception) {
          throw exception.getCause();
        }
      }
    }
    throw new YailRuntimeError(target.getClass().getSimpleName() + " has no method " + method, "No such method");
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) primitive).applyN(coerceAll(args, types));
  }

  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk)
      throws Throwable {
    Object component = Invoke.make.apply2(type, $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) container));
    $Stthis$Mnform$St.addToFormEnvironment((Symbol) name, component);
    return initThunk == Boolean.FALSE ? null : ((Procedure) initThunk).apply0();
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) {
    $Stthis$Mnform$St.addToFormEnvironment((Symbol) name, value);
  }

  // Each item of the list args coerced to the type at its place in the list types
  private static Object[] coerceAll(Object args, Object types) {
    List<Object> values = new ArrayList<>();
    for (Object rest = args; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
      values.add(coerce(((Pair) rest).getCar(), ((Pair) types).getCar()));
      types = ((Pair) types).getCdr();
    }
    return values.toArray();
  }

  /**
   * The App Inventor YAIL runtime turns numeric text into a number and accepts any value for the
   * type any. This stub accepts only a Number for number, and it throws for every type other than
   * number, text and boolean.
   */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      case "text":
        if (value instanceof CharSequence || value instanceof Number) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
    }
    throw new YailRuntimeError("The value " + value + " is not of the type " + type, "Wrong type");
  }
}
