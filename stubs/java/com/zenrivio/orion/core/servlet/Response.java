// Stand-in for the host's Response: what an action asks the host to do next.
package com.zenrivio.orion.core.servlet;

public interface Response
{
}
