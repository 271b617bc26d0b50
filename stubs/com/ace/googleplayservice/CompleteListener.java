// Stand-in for the maker's Play Games callback com.ace.googleplayservice.CompleteListener.
package com.ace.googleplayservice;

public interface CompleteListener
{
	void onComplete();
}
