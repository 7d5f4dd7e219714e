package app.lambdas;

import asyncsupport.PendingResult;
import asyncsupport.PendingResultImpl;

import contexts.ExecutionContext;

import kotlin.jvm.functions.Function2;

/**
 * An actor message that carries the block, its pending result, the parent snapshot and the
 * caller's context, all set once at construction.
 */
public final class CallerContextHolder extends ActorMessage {

    public final Function2 block;
    public final PendingResult scope;
    public final StateSnapshot parent;
    public final ExecutionContext callerContext;

    public CallerContextHolder(Function2 block, PendingResultImpl scope,
            StateSnapshot thread, ExecutionContext callerContext) {
        super();

        this.block = block;
        this.scope = scope;
        this.parent = thread;
        this.callerContext = callerContext;
    }
}
