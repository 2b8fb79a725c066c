// Stand-in for App Inventor's WebViewer: the URLs that it went to, with no page shown.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class WebViewer extends Component {
  private final List<String> history = new ArrayList<>();

  public WebViewer(Component container) {
    super(container);
  }

  public void GoToUrl(String url) {
    history.add(url);
  }

  public void GoBack() {
    if (history.size() > 1) {
      history.remove(history.size() - 1);
    }
  }

  public String CurrentUrl() {
    return history.isEmpty() ? "" : history.get(history.size() - 1);
  }
}
