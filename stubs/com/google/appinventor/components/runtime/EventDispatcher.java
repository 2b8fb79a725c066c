// Stand-in for App Inventor's EventDispatcher: the events that each form handles, and their delivery.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new HashMap<>();

  // The names of the components whose event of this name the form handles
  private static Set<String> componentNames(HandlesEventDispatching form, String eventName) {
    return registry.computeIfAbsent(form, key -> new HashMap<>()).computeIfAbsent(eventName,
        key -> new LinkedHashSet<>());
  }

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName,
      String eventName) {
    componentNames(form, eventName).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName,
      String eventName) {
    componentNames(form, eventName).remove(componentName);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  // Raises a component's event on the form that holds it; true when a handler took it
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Component form = component;
    while (!(form instanceof Form)) {
      form = form.container;
    }
    boolean handled = false;
    for (String componentName : new ArrayList<>(componentNames((Form) form, eventName))) {
      handled |= ((Form) form).dispatchEvent(component, componentName, eventName, args);
    }
    return handled;
  }
}
