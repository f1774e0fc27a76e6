package com.dorreza.primarylibrary;

/**
 * Has no members; being final, it cannot be subclassed.
 */
public final class ResourceIds {}
