// Stand-in for the minified library type yg.AssignmentsViewModel: a marker interface of the merged
// class app.core.SharedUtils; nothing calls a member of it.
package yg;

public interface AssignmentsViewModel {
}
