package app.data;

/**
 * Which date and time pickers the forms show, as the remote "picker_type" flag chooses: the
 * system dialogs or the Material ones. FeatureFlagRefresher posts it to App.examState.
 */
public enum PickerType {
   SYSTEM,
   MATERIAL
}
