// Opens the Result screen as its calling screen does, with the URL given, then takes the user's actions.
import com.google.appinventor.components.runtime.Component;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import valvadex.ai_travelobox.TiketBagus.Result;

public class OpenResult {
  public static void main(String[] args) throws Exception {
    Result screen = new Result();
    screen.open(args.length > 0 ? args[0] : null);
    print(screen, "");
    System.out.println("WebViewer1 at " + screen.WebViewer1.CurrentUrl());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      if (line.startsWith("link ")) {
        screen.WebViewer1.GoToUrl(line.substring(5));
      } else if (line.equals("back")) {
        screen.backPressed();
      } else if (line.equals("<<")) {
        screen.Button1.Click();
      } else {
        System.out.println("commands: link URL, back, <<");
        continue;
      }
      System.out.println("WebViewer1 at " + screen.WebViewer1.CurrentUrl() + ", screen "
          + (screen.closed ? "closed" : "open"));
    }
  }

  // Each component inside its container, with the properties set on it
  static void print(Component component, String indent) {
    System.out.println(indent + component.getClass().getSimpleName() + " " + component.properties);
    for (Component child : component.children) {
      print(child, indent + "  ");
    }
  }
}
