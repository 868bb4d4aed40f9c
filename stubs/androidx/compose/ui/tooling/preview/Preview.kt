// Stand-in for androidx.compose.ui.tooling.preview.Preview (ui-tooling-preview 1.6; not served): the annotation that
// marks a composable for the IDE's preview pane. Nothing reads it at run time, so it has no parameters here.
package androidx.compose.ui.tooling.preview

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class Preview
