package notification

/**
 * The kinds of notification that NotificationSchedulerReceiver schedules. Each goes to
 * NotificationReceiver as its own number (100 to 106).
 */
enum class Type {
    DAY_SUMMARY,
    EXAM,
    EVENT,
    ASSIGNMENT,
    ASSIGNMENT_REMINDER,
    NEW_YEAR,
    TASK_REMINDER,
}
