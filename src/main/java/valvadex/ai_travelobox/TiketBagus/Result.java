/*
 * Builds one App Inventor screen: a vertical scroll arrangement that fills the screen, holding a
 * horizontal bar with a label and a button, and a web viewer below that bar. run(CallContext)
 * records handlers, event registrations, components and deferred property thunks. When the
 * runtime's REPL flag is set, run applies each of them through the runtime at once. Otherwise it
 * pushes them onto instance lists, and $define later replays those lists in order: events, global
 * variables, deferred thunks, component creation, property initializers, then Initialize calls.
 * Incoming events reach dispatchEvent, which finds the handler bound in form-environment under the
 * component's full event name and applies it. The handlers load the start value as a URL, go back
 * in the web viewer, and close the screen.
 */
package valvadex.ai_travelobox.TiketBagus;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * A Form subclass that is also a Runnable module body, so the Kawa runtime can run its top-level
 * setup through run() and the Android side can drive it through $define and dispatchEvent.
 */
public class Result extends Form implements Runnable {
  /**
   * Holds the live screen instance. run clears it to null, and $define sets it to this only after
   * run returns, so code running inside run never sees the new instance here.
   */
  public static Result Result;
  /**
   * These thunks are static but are assigned in the constructor, so each new Result instance
   * replaces them with ModuleMethods bound to its own frame.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod button1Init = null;
  static ModuleMethod appNameThunk = null;
  static ModuleMethod verticalScrollArrangementReplInit = null;
  static ModuleMethod verticalScrollArrangementInit = null;
  static ModuleMethod horizontalArrangementReplInit = null;
  static ModuleMethod horizontalArrangementInit = null;
  static ModuleMethod label1ReplInit = null;
  static ModuleMethod label1Init = null;
  static ModuleMethod button1ReplInit = null;
  /**
   * Interned symbols for procedure, property, event and component names, shared by run, the init
   * methods and the handlers.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  /**
   * Each component type name is stored twice with identical text; the Repl copy goes to
   * addComponentWithinRepl and the plain copy goes into components-to-create.
   */
  static final FString webViewerType;
  static final FString webViewerTypeRepl;
  static final SimpleSymbol clickSymbol;
  static final SimpleSymbol button1ClickSymbol;
  static final FString buttonType;
  /**
   * Two-word IntNum values: the high word stays 0, so the low word is read as unsigned and the
   * number is positive. For example, low word -1 with high word 0 gives 4294967295 rather than -1.
   */
  static final IntNum blueTextColor;
  static final SimpleSymbol textColorSymbol;
  static final IntNum roundedShape;
  static final SimpleSymbol shapeSymbol;
  static final IntNum button1Width;
  static final IntNum button1FontSize;
  static final SimpleSymbol fontSizeSymbol;
  static final SimpleSymbol fontBoldSymbol;
  static final IntNum whiteColor;
  static final SimpleSymbol button1Symbol;
  static final FString buttonTypeRepl;
  static final FString labelType;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol label1Symbol;
  static final FString labelTypeRepl;
  static final FString horizontalArrangementType;
  static final IntNum eightPercentHeight;
  static final IntNum blueBackgroundColor;
  static final IntNum verticalAlignCenter;
  static final SimpleSymbol alignVerticalSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementTypeRepl;
  static final FString verticalScrollArrangementType;
  static final SimpleSymbol widthSymbol;
  static final IntNum fillParentValue;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum noColor;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol verticalScrollArrangement1Symbol;
  static final FString verticalScrollArrangementTypeRepl;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol resultBackPressedSymbol;
  static final SimpleSymbol goBackSymbol;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol resultInitializeSymbol;
  static final SimpleSymbol textTypeSymbol;
  static final PairWithPosition goToUrlArgTypes;
  static final SimpleSymbol goToUrlSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol ignoreSslErrorsSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol resultSymbol;
  /**
   * Debug flag for the form; run sets it to false and nothing else in this class reads it.
   */
  public Boolean $Stdebug$Mnform$St;
  public Button Button1;
  public HorizontalArrangement HorizontalArrangement1;
  public Label Label1;
  public VerticalScrollArrangement VerticalScrollArrangement1;
  public WebViewer WebViewer1;
  /**
   * Deferred-setup lists. The add-to methods prepend to them, so each holds entries in reverse
   * order of the calls in run, and $define reverses them before replaying (except
   * events-to-register).
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to objects: the form under its own name, every created component under its name,
   * and each handler ModuleMethod under its Component$Event name. Lookups in dispatchEvent and
   * $define depend on these bindings.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Receives the evaluated global variables in $define; its name is the form name with
   * "-global-vars" appended.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Scheme-callable wrappers for this instance's procedures, all created in the constructor around
   * one shared frame object.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Result$Initialize;
  public final ModuleMethod Result$BackPressed;
  public final ModuleMethod Button1$Click;

  static {
    try {
      // readResolve returns the canonical symbol for each name, so equal names share one symbol
      // object and compare by identity.
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      webViewerType = new FString("com.google.appinventor.components.runtime.WebViewer");
      webViewerTypeRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      button1ClickSymbol = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      buttonType = new FString("com.google.appinventor.components.runtime.Button");
      // IntNum.make(int[]) takes little-endian words; the second, zero word keeps the value
      // positive.
      int[] blueTextColorWords = new int[2];
      blueTextColorWords[0] = -16776961;
      blueTextColor = IntNum.make(blueTextColorWords);
      textColorSymbol = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      roundedShape = IntNum.make(1);
      shapeSymbol = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
      button1Width = IntNum.make(50);
      button1FontSize = IntNum.make(17);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      fontBoldSymbol = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      int[] whiteColorWords = new int[2];
      whiteColorWords[0] = -1;
      whiteColor = IntNum.make(whiteColorWords);
      button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      buttonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
      labelType = new FString("com.google.appinventor.components.runtime.Label");
      textSymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      labelTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
      horizontalArrangementType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      eightPercentHeight = IntNum.make(-1008);
      int[] blueBackgroundColorWords = new int[2];
      blueBackgroundColorWords[0] = -16776961;
      blueBackgroundColor = IntNum.make(blueBackgroundColorWords);
      verticalAlignCenter = IntNum.make(2);
      alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      horizontalArrangementTypeRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      verticalScrollArrangementType = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      fillParentValue = IntNum.make(-2);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      noColor = IntNum.make(16777215);
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      verticalScrollArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("VerticalScrollArrangement1").readResolve();
      verticalScrollArrangementTypeRepl = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      resultBackPressedSymbol = (SimpleSymbol) new SimpleSymbol("Result$BackPressed").readResolve();
      goBackSymbol = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      resultInitializeSymbol = (SimpleSymbol) new SimpleSymbol("Result$Initialize").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // One-element type list giving text as the argument type of GoToUrl's single argument,
      // passed to callComponentMethod in Result$Initialize.
      goToUrlArgTypes = PairWithPosition.make(textTypeSymbol, LList.Empty,
          "/tmp/1480238033198_0.7554215827283445-0/youngandroidproject/../src/valvadex/ai_sample_user/SampleApp/Result.yail",
          57564);
      goToUrlSymbol = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
      booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      ignoreSslErrorsSymbol = (SimpleSymbol) new SimpleSymbol("IgnoreSslErrors").readResolve();
      webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      resultSymbol = (SimpleSymbol) new SimpleSymbol("Result").readResolve();
    } catch (Throwable thrown) {
      // Any failure while building the constants escapes static initialization unchecked.
      throw rethrow(thrown);
    }
  }

  /**
   * Main setup body. It must finish before $define reads the lists it fills. In REPL mode, values
   * it produces are written to the call context's consumer.
   */
  public final void run(CallContext callContext) throws Throwable {
    Consumer result = callContext.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol, i.e. "Result"; the global one becomes
    // "Result-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(resultSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(resultSymbol), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Reset so that Result is non-null only after a completed $define.
    Result = null;
    form$Mnname$Mnsymbol = resultSymbol;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // REPL branch: the AppName property is set right away and the result written out. Otherwise a
    // Promise around appNameThunk is queued and forced in $define after the global variables
    // exist.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.setAndCoerceProperty$Ex(resultSymbol, appNameSymbol, "SampleApp", textTypeSymbol), result);
    } else {
      addToFormDoAfterCreation(new Promise(appNameThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the handler under "Result$Initialize", the same name lookupHandler builds from
      // component "Result" and event "Initialize".
      runtime.addToCurrentFormEnvironment(resultInitializeSymbol, Result$Initialize);
    } else {
      addToFormEnvironment(resultInitializeSymbol, Result$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the event is registered on the runtime's current form. Otherwise the pair is
      // queued and registered on this form in $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Result",
          "Initialize");
    } else {
      addToEvents(resultSymbol, initializeSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(resultBackPressedSymbol, Result$BackPressed);
    } else {
      addToFormEnvironment(resultBackPressedSymbol, Result$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Result",
          "BackPressed");
    } else {
      addToEvents(resultSymbol, backPressedSymbol);
    }
    // The field stays null until $define creates the component and assigns it by reflection
    // through SlotSet.
    VerticalScrollArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Container order matters: the scroll arrangement goes in Result, the horizontal bar in the
      // scroll arrangement, the label and button in the bar, and the web viewer in the scroll
      // arrangement. Once reversed in $define, the list creates each container before anything
      // placed inside it.
      Values.writeValues(runtime.addComponentWithinRepl(resultSymbol, verticalScrollArrangementTypeRepl,
          verticalScrollArrangement1Symbol, verticalScrollArrangementReplInit), result);
    } else {
      addToComponents(resultSymbol, verticalScrollArrangementType, verticalScrollArrangement1Symbol,
          verticalScrollArrangementInit);
    }
    HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalScrollArrangement1Symbol, horizontalArrangementTypeRepl,
          horizontalArrangement1Symbol, horizontalArrangementReplInit), result);
    } else {
      addToComponents(verticalScrollArrangement1Symbol, horizontalArrangementType, horizontalArrangement1Symbol,
          horizontalArrangementInit);
    }
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, labelTypeRepl, label1Symbol,
          label1ReplInit), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, labelType, label1Symbol, label1Init);
    }
    Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, buttonTypeRepl, button1Symbol,
          button1ReplInit), result);
    } else {
      addToComponents(horizontalArrangement1Symbol, buttonType, button1Symbol, button1Init);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button1ClickSymbol, Button1$Click);
    } else {
      addToFormEnvironment(button1ClickSymbol, Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
          "Click");
    } else {
      addToEvents(button1Symbol, clickSymbol);
    }
    WebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE stands for no property initializer; the init loop in $define skips such
      // entries.
      Values.writeValues(runtime.addComponentWithinRepl(verticalScrollArrangement1Symbol, webViewerTypeRepl,
          webViewer1Symbol, Boolean.FALSE), result);
    } else {
      addToComponents(verticalScrollArrangement1Symbol, webViewerType, webViewer1Symbol, Boolean.FALSE);
    }
    // Runtime initialization comes last, after every registration above has been made.
    runtime.initRuntime();
  }

  /**
   * Sets the AppName property to "SampleApp" as text, the same call the REPL branch of run makes
   * directly.
   */
  static Object initAppName() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(resultSymbol, appNameSymbol, "SampleApp", textTypeSymbol);
  }

  /**
   * Initialize handler: it marks this form as current, then sets IgnoreSslErrors on the web viewer
   * before navigating, so that setting is in place for the first load.
   */
  public Object Result$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(webViewer1Symbol, ignoreSslErrorsSymbol, Boolean.FALSE, booleanTypeSymbol);
    // Opens the URL passed in as the screen's start value
    return runtime.callComponentMethod(webViewer1Symbol, goToUrlSymbol,
        LList.list1(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
            "get start value")), goToUrlArgTypes);
  }

  /**
   * Back-key handler: it calls GoBack on WebViewer1 with no arguments instead of leaving the
   * screen; its return value is the method call's result.
   */
  public Object Result$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(webViewer1Symbol, goBackSymbol, LList.Empty, LList.Empty);
  }

  /**
   * REPL and non-REPL initializers set the same three properties on the scroll arrangement:
   * background color, then height and width with the same constant. The width call's result is
   * returned.
   */
  static Object initVerticalScrollArrangement1InRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(verticalScrollArrangement1Symbol, backgroundColorSymbol, noColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(verticalScrollArrangement1Symbol, heightSymbol, fillParentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(verticalScrollArrangement1Symbol, widthSymbol, fillParentValue,
        numberTypeSymbol);
  }

  static Object initVerticalScrollArrangement1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(verticalScrollArrangement1Symbol, backgroundColorSymbol, noColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(verticalScrollArrangement1Symbol, heightSymbol, fillParentValue, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(verticalScrollArrangement1Symbol, widthSymbol, fillParentValue,
        numberTypeSymbol);
  }

  /**
   * Sets the bar's vertical alignment, background color, height and width, in that order; only the
   * last call's result is returned.
   */
  static Object initHorizontalArrangement1InRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, verticalAlignCenter,
        numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, blueBackgroundColor,
        numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, eightPercentHeight, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParentValue,
        numberTypeSymbol);
  }

  static Object initHorizontalArrangement1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalSymbol, verticalAlignCenter,
        numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, backgroundColorSymbol, blueBackgroundColor,
        numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, eightPercentHeight, numberTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, fillParentValue,
        numberTypeSymbol);
  }

  /**
   * Label text is two spaces, which keeps the label in place as a gap beside the button.
   */
  static Object initLabel1InRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "  ", textTypeSymbol);
  }

  static Object initLabel1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(label1Symbol, textSymbol, "  ", textTypeSymbol);
  }

  /**
   * Sets seven button properties in sequence, ending with TextColor, whose result is the method's
   * result; the text shown is "<<".
   */
  static Object initButton1InRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, whiteColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontSizeSymbol, button1FontSize, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, widthSymbol, button1Width, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, shapeSymbol, roundedShape, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, textSymbol, "<<", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button1Symbol, textColorSymbol, blueTextColor, numberTypeSymbol);
  }

  static Object initButton1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, whiteColor, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontBoldSymbol, Boolean.TRUE, booleanTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, fontSizeSymbol, button1FontSize, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, widthSymbol, button1Width, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, shapeSymbol, roundedShape, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(button1Symbol, textSymbol, "<<", textTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(button1Symbol, textColorSymbol, blueTextColor, numberTypeSymbol);
  }

  /**
   * Click handler: it marks this form as current and then invokes the close-screen primitive with
   * no arguments.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * Logging hook used by the environment and error paths; its body is empty, so formatted messages
   * go nowhere.
   */
  public void androidLogForm(Object message) {}

  /**
   * The message is formatted before the put, so it shows the environment and value being added.
   * The put replaces any earlier binding for the same name.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Falls back to defaultValue when form-environment is null or the name is unbound; e.g. looking
   * up Button1 before $define creates it yields the default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name) ? form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the lookup above, this has no null check, so form-environment must already exist (run
   * creates it).
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Same log-then-put pattern as addToFormEnvironment, but aimed at the global variable
   * environment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair; after Initialize then BackPressed the list reads ((Result
   * . BackPressed) (Result . Initialize)).
   */
  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Each entry is a four-element list: container name, type name, component name, init thunk or
   * FALSE. $define reads the parts with car, cadr, caddr and cadddr.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
        components$Mnto$Mncreate);
  }

  /**
   * Each entry is a two-element list (var thunk); the thunk is called in $define and its value
   * becomes the variable's value.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Thunks here are Promises, forced in reverse list order (declaration order) by $define.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's string form, or null for a null error, to RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Fetches and calls the exception's getMessage through Kawa named-part lookup, then shows an
   * alert titled with the YailRuntimeError's error type, or "Runtime Error" for anything else,
   * with an "End Application" button.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when the handler ran without throwing. Any other outcome, including a
   * handler failure, returns false.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    // A component name unknown to this form gets its delegation removed, so later events with that
    // name and event stop reaching this form.
    if (isBoundInFormEnvironment(registeredObject)) {
      // Identity check: an event from a different object that happens to carry a registered name
      // is ignored and returns false.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        // The handler key is built like "Button1$Click", matching the symbols bound in run.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The event's argument array becomes a Scheme list, which is then applied to the
          // handler.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  /**
   * Converts both names to strings (null stays null), joins them into the full event name, and
   * looks that symbol up. If nothing is bound, the result is Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Drives screen creation in a fixed order: run, bind the form, register events, create global
   * variables, force deferred thunks, create components, set their properties, then call
   * Initialize on each.
   */
  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run evaluates anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        // The no-argument run discards written values; an Exception from it is reported but does
        // not stop the rest of creation.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Result = this;
      // Binding the form under "Result" lets the component loop find it as the container of the
      // top-level scroll arrangement.
      addToFormEnvironment(resultSymbol, this);
      // Events are registered in list order, which is the reverse of the order of the addToEvents
      // calls.
      for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; ) {
        Pair pair = (Pair) rest;
        Object eventInfo = pair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String component = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, component, eventName == null ? null : eventName.toString());
        rest = pair.getCdr();
      }
      try {
        // Prepended last, so after the reversal below the null-value variable is the last one
        // created.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        LList varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
        for (Object rest = varValPairs; rest != LList.Empty; ) {
          Pair pair = (Pair) rest;
          Object varVal = pair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // Each value thunk is called once, and its result is stored under the variable's symbol.
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
          rest = pair.getCdr();
        }
        // Forces the deferred property setters in declaration order; in this screen that sets
        // AppName.
        for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; ) {
          Pair pair = (Pair) rest;
          misc.force(pair.getCar());
          rest = pair.getCdr();
        }
        // Reversed once and reused by the three loops below, so all three walk components in
        // declaration order.
        LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
        // Create every component inside its container and bind it to its field
        for (Object rest = componentDescriptors; rest != LList.Empty; ) {
          Pair pair = (Pair) rest;
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Constructs the component by reflection, passing its already-created container to the
          // constructor. This is why parents must precede children in the list.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the object in the public field with the component's name, e.g. Button1; a name
          // without such a field would fail here.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
          rest = pair.getCdr();
        }
        // Run the property initializers
        for (Object rest = componentDescriptors; rest != LList.Empty; ) {
          Pair pair = (Pair) rest;
          Object componentInfo = pair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Entries whose thunk is FALSE, such as WebViewer1, get no property setup.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          rest = pair.getCdr();
        }
        // Initialize runs only after every component has its properties, so no component is
        // initialized while a sibling is half configured.
        for (Object rest = componentDescriptors; rest != LList.Empty; ) {
          Pair pair = (Pair) rest;
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
          rest = pair.getCdr();
        }
        // A normal return skips the YailRuntimeError handler; other throwables reach the outer
        // catch and are rethrown.
        return;
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Concatenates symbol names into one symbol: (a b) becomes "a" "b", joined to "ab", then the
   * symbol ab. Any non-Symbol argument fails the cast.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList list = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      // The rest pointer advances before the prepend, and the list built backwards is restored
      // with reverseInPlace before the strings are appended.
      rest = pair.getCdr();
      list = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), list);
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend,
        LList.reverseInPlace(list)));
  }

  /**
   * Returns Java null.
   */
  static Object theNullValue() {
    return null;
  }

  /**
   * Registers this module, creates one frame that points back to this instance, and wraps every
   * procedure in a ModuleMethod over that frame, each with its own index.
   */
  public Result() {
    ModuleInfo.register(this);
    Result$frame frame = new Result$frame();
    frame.$main = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
    // Unnamed thunks such as this one carry no symbol and are reached only through the fields that
    // hold them.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1156071432215537040.scm:547");
    $define = new ModuleMethod(frame, 16, "$define", 0);
    appNameThunk = new ModuleMethod(frame, 17, null, 0);
    Result$Initialize = new ModuleMethod(frame, 18, resultInitializeSymbol, 0);
    Result$BackPressed = new ModuleMethod(frame, 19, resultBackPressedSymbol, 0);
    verticalScrollArrangementReplInit = new ModuleMethod(frame, 20, null, 0);
    verticalScrollArrangementInit = new ModuleMethod(frame, 21, null, 0);
    horizontalArrangementReplInit = new ModuleMethod(frame, 22, null, 0);
    horizontalArrangementInit = new ModuleMethod(frame, 23, null, 0);
    label1ReplInit = new ModuleMethod(frame, 24, null, 0);
    label1Init = new ModuleMethod(frame, 25, null, 0);
    button1ReplInit = new ModuleMethod(frame, 26, null, 0);
    button1Init = new ModuleMethod(frame, 27, null, 0);
    Button1$Click = new ModuleMethod(frame, 28, button1ClickSymbol, 0);
  }

  /**
   * Default of Boolean.FALSE, which dispatchEvent and lookupHandler rely on when a name is
   * unbound.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Swaps the context's consumer for VoidConsumer so anything run(CallContext) writes is dropped.
   * It records any failure and hands the failure and the saved consumer to runCleanup.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so this cast does nothing at run time; the original throwable propagates
    // unchanged, and callers can write throw rethrow(x) to satisfy the compiler.
    throw (T) thrown;
  }
}
