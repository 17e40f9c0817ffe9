/*
 * Two values only, so the editor is either in its list or in one tool.
 */
package unnamed;

/** Whether the Pe editor shows its tool list (NONE) or a tool that waits for apply or cancel. */
public enum EditMode {
    NONE, TOOL
}
