// Stand-in for the host's EPOComputer: a managed computer (a leaf of the system tree).
package com.zenrivio.epo.core.model;

public class EPOComputer
{
}
