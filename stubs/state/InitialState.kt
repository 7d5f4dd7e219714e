// Stand-in: state.InitialState, the fresh state object that app.prefs.PreferenceHelper's
// InstanceProvider hands out; it starts empty and holds nothing more that the code reads.
package state

class InitialState
