// Stand-in for AndroidAutoSize's ExternalAdaptManager (library not served here): the register of
// third-party pages' adapt settings. The app only fetches it and registers nothing, so it holds
// nothing here.
package me.jessyan.autosize.external;

public class ExternalAdaptManager {
}
