/*
 * Tests the Result screen: each test opens a fresh screen with a start value, then checks its
 * component tree, designer properties, WebViewer1 history, event handling and error output.
 * errors() captures standard error, because RuntimeErrorAlert and RetValManager print there.
 * Form.activeForm, the EventDispatcher registry and the companion flag in runtime are all static.
 * leaveCompanion clears the flag after every test so that no test leaks companion mode into the
 * next.
 */
package valvadex.ai_travelobox.TiketBagus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ResultTest {
  /**
   * Opens the screen the way its calling screen does. open sets activeForm, stores the start value
   * (null becomes an empty string), builds the components in $define and then raises Initialize.
   */
  private static Result open(Object startValue) {
    Result screen = new Result();
    screen.open(startValue);
    return screen;
  }

  // What the runtime prints on standard error while the action runs
  private static String errors(ThrowingRunnable action) throws Throwable {
    // The old stream is kept so that the finally block restores it even when the action throws.
    // Otherwise later tests would print into a buffer that nothing reads.
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setErr(new PrintStream(printed, true));
    try {
      action.run();
    } finally {
      System.setErr(err);
    }
    return printed.toString();
  }

  @After
  public void leaveCompanion() {
    // Only companionAddsToTheCurrentForm sets this flag TRUE.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  @Test
  public void opensTheLayoutAndGoesToTheStartValue() {
    Result screen = open("https://a.example/");
    // Children are listed in the order their constructors ran, so these checks cover the nesting
    // and the order.
    assertEquals(List.of(screen.VerticalScrollArrangement1), screen.children);
    assertEquals(List.of(screen.HorizontalArrangement1, screen.WebViewer1), screen.VerticalScrollArrangement1.children);
    assertEquals(List.of(screen.Label1, screen.Button1), screen.HorizontalArrangement1.children);
    // properties is a LinkedHashMap, so toString keeps the order in which the properties were set,
    // and these strings check that order as well as the values.
    assertEquals("{AppName=SampleApp}", screen.properties.toString());
    assertEquals("{BackgroundColor=16777215, Height=-2, Width=-2}",
        screen.VerticalScrollArrangement1.properties.toString());
    assertEquals("{AlignVertical=2, BackgroundColor=4278190335, Height=-1008, Width=-2}",
        screen.HorizontalArrangement1.properties.toString());
    assertEquals("{Text=  }", screen.Label1.properties.toString());
    assertEquals("{BackgroundColor=4294967295, FontBold=true, FontSize=17, Width=50, Shape=1, Text=<<, "
        + "TextColor=4278190335}", screen.Button1.properties.toString());
    assertEquals("{IgnoreSslErrors=false}", screen.WebViewer1.properties.toString());
    assertEquals("https://a.example/", screen.WebViewer1.CurrentUrl());

    Result withoutStartValue = open(null);
    // CurrentUrl gives an empty string both for an empty history and for a loaded empty URL, so
    // this holds either way.
    assertEquals("", withoutStartValue.WebViewer1.CurrentUrl());
    assertFalse(withoutStartValue.closed);
  }

  @Test
  public void backKeyGoesBackAPageAndKeepsTheScreen() {
    Result screen = open("https://a.example/");
    screen.WebViewer1.GoToUrl("https://a.example/b");
    // Form.backPressed closes the screen only when no handler takes BackPressed, so closed staying
    // false shows that the event was handled.
    screen.backPressed();
    assertEquals("https://a.example/", screen.WebViewer1.CurrentUrl());
    // With one page left, WebViewer.GoBack keeps the last entry, so a second back stays on the
    // start page.
    screen.backPressed();
    assertEquals("https://a.example/", screen.WebViewer1.CurrentUrl());
    assertFalse(screen.closed);
  }

  @Test
  public void buttonClosesTheScreen() {
    Result screen = open("https://a.example/");
    // Click returns true only when a handler registered for this form took the event.
    assertTrue(screen.Button1.Click());
    assertTrue(screen.closed);
  }

  @Test
  public void eventsReachOnlyTheComponentBoundUnderTheName() {
    Result screen = open("https://a.example/");
    // From now on, every Click on this form is also offered under the name Button2, whichever
    // button raised it.
    EventDispatcher.registerEventForDelegation(screen, "Button2", "Click");
    Button other = new Button(screen.HorizontalArrangement1);
    // Button1 is another button, and Button2 is bound to nothing: its Click is dropped
    assertFalse(other.Click());
    screen.addToFormEnvironment(misc.string$To$Symbol("Button2"), other);
    // Even with Button2 bound to other and Button2$Click bound to Button1's handler, the click
    // must stay unhandled and the screen open.
    screen.addToFormEnvironment(misc.string$To$Symbol("Button2$Click"), screen.Button1$Click);
    assertFalse(other.Click());
    assertFalse(screen.closed);
  }

  @Test
  public void failuresShowTheRuntimeErrorAlert() throws Throwable {
    Result screen = open("https://a.example/");
    String printed = errors(() -> assertFalse(EventDispatcher.dispatchEvent(screen.Button1, "Click", "extra")));
    // The handler takes no arguments, so one extra argument reaches ModuleBody.apply1, which
    // refuses it with a count of 1. The alert prints as title: message [button].
    assertTrue(printed, printed.contains("Runtime Error: call to Button1$Click with 1 arguments [End Application]"));
    assertFalse(screen.closed);

    // errors() would rethrow an exception from open, so this passes only when the wrong type is
    // reported rather than thrown.
    printed = errors(() -> open(new Object()));
    assertTrue(printed, printed.contains("Wrong type: The value java.lang.Object@"));

    // The lookup procedure needs a symbol. A String argument gives WrongType, while the interned
    // symbol finds Button1.
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Button1"));
    assertSame(screen.Button1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("Button1")));
    // Exactly the message and one line break must be printed.
    assertEquals("lost\n", errors(() -> screen.send$Mnerror.apply1("lost")));
  }

  @Test
  public void companionAddsToTheCurrentForm() {
    Form current = open("https://a.example/");
    // In companion mode a new Result is expected to add its components and properties to the form
    // that is already open, not to itself.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    // Clearing first shows that AppName is set again by the added screen.
    current.properties.clear();
    Result added = new Result();
    added.run();
    assertEquals("{AppName=SampleApp}", current.properties.toString());
    Button button = (Button) current.lookupInFormEnvironment(misc.string$To$Symbol("Button1"));
    assertEquals("<<", button.properties.get("Text"));
    // Button1 sits in HorizontalArrangement1, inside VerticalScrollArrangement1, so three
    // container steps reach the form.
    assertSame(current, button.container.container.container);
    assertTrue(button.Click());
    assertTrue(current.closed);
  }

  @Test
  public void symbolAppendJoinsSymbols() throws Throwable {
    Result screen = open("https://a.example/");
    Object handler = screen.lookupHandler("Button1", "Click");
    // Joining the symbols Button1, $ and Click must give the same symbol under which lookupHandler
    // found the handler.
    assertSame(handler, screen.lookupInFormEnvironment(Result.symbolAppend(new Object[] {
        misc.string$To$Symbol("Button1"), misc.string$To$Symbol("$"), misc.string$To$Symbol("Click")})));
    assertSame(screen.Button1$Click, handler);
  }
}
