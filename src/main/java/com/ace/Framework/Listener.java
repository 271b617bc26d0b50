package com.ace.Framework;

/** Called once an effect (or another job) has ended. */
public interface Listener
{
	void onComplete();
}
