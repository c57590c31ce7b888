// Stand-in for the host's ValidateException: an action's validate refuses the request.
package com.zenrivio.orion.core.servlet.mvc;

public class ValidateException extends Exception
{
    public ValidateException(String message)
    {
        super(message);
    }
}
