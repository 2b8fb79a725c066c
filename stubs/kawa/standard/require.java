// Stand-in for Kawa's kawa.standard.require: finds the module instance of a class.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  public static Object find(String className) throws Exception {
    Object module = ModuleInfo.instances.get(className);
    if (module == null) {
      module = Class.forName(className).getDeclaredConstructor().newInstance();
      ModuleInfo.register(module);
    }
    return module;
  }
}
